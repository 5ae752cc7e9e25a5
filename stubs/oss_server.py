#!/usr/bin/env python3
"""Stand-in for the Aliyun OSS service (a server that can't be had here).

usage: oss_server.py <folder> [port]

Serves HTTP on 127.0.0.1 (port 0, the default, takes a free one) and prints the port once it
listens. Each object PUT to it, path style (/bucket/key) or bucket-host style (Host: bucket.<host>,
/key), is stored as <folder>/<bucket>/<key> and answered as OSS does: 200 with the object's ETag
(its MD5, upper-case hex, quoted) and an x-oss-request-id. Stops on SIGTERM or SIGINT.
"""
import hashlib
import os
import signal
import sys
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def do_PUT(self):
        body = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        path = self.path.split('?')[0].lstrip('/')
        host = self.headers.get('Host', '').split(':')[0]
        if host.count('.') == 4:  # bucket.a.b.c.d: the bucket is in the host name
            path = host.split('.')[0] + '/' + path
        target = os.path.join(self.server.folder, *path.split('/'))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        with open(target, 'wb') as f:
            f.write(body)
        self.send_response(200)
        self.send_header('ETag', '"%s"' % hashlib.md5(body).hexdigest().upper())
        self.send_header('x-oss-request-id', uuid.uuid4().hex.upper()[:24])
        self.send_header('Content-Length', '0')
        self.end_headers()


def main():
    if len(sys.argv) < 2:
        sys.exit(__doc__)
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[2]) if len(sys.argv) > 2 else 0), Handler)
    server.folder = sys.argv[1]
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    print(server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
