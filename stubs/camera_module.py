#!/usr/bin/env python3
"""Stand-in for the camera module (a device): answers KsfBuz's frames behind a pseudo-terminal.

usage: camera_module.py <device dir> <image file> [sn]

Links the pseudo-terminal as <device dir>/ttyUSB0, prints that path once it is there, and answers
every frame (AA 5A addr cmd len32LE payload crc16) with the request's address: 0x01 heartbeat,
0x02 read SN, 0x03 set SN / set rate, 0x08 delete pictures, 0x06 capture (the image file becomes
the next picture), 0x07 picture info, 0x09 picture stream. The SN (empty unless given) and the
pictures are its state. Stops on SIGTERM or SIGINT.
"""
import os
import pty
import signal
import struct
import sys
import tty


def crc16(frame):
    # CRC-16/CCITT (poly 0x1021, init 0) over the frame less its last two bytes, as the app computes it
    crc = 0
    for b in frame[:-2]:
        crc ^= b << 8
        for _ in range(8):
            crc = ((crc << 1) ^ 0x1021 if crc & 0x8000 else crc << 1) & 0xFFFF
    return crc


def frame(addr, cmd, payload):
    msg = bytearray(b'\xAA\x5A' + bytes([addr, cmd]) + struct.pack('<I', len(payload)) + payload + b'\0\0')
    msg[-2:] = struct.pack('<H', crc16(msg))
    return bytes(msg)


class Module:
    def __init__(self, image, sn):
        self.image = image
        self.sn = sn.encode()
        self.rate = 70
        self.pictures = {}
        self.next_id = 1

    def answer(self, cmd, payload):
        """Returns the reply payload for one request, or None for a command it does not know."""
        if cmd == 0x01:
            return b'\0'
        if cmd == 0x02:
            return b'\x03\0' + self.sn[:16].ljust(16, b'\0')
        if cmd == 0x03 and payload[:1] == b'\x03':
            self.sn = payload[1:17].rstrip(b'\0')
            return b'\x03\0'
        if cmd == 0x03 and payload[:1] == b'\x06':
            self.rate = payload[1]
            return b'\x06\0'
        if cmd == 0x08:
            self.pictures.clear()
            return b'\0'
        if cmd == 0x06:
            with open(self.image, 'rb') as f:
                self.pictures[self.next_id] = f.read()
            self.next_id = self.next_id % 255 + 1
            return b'\0'
        if cmd == 0x07:
            if not self.pictures:
                return b'\x01' + bytes(11)
            pic_id = max(self.pictures)
            return b'\0' + bytes([pic_id]) + bytes(6) + struct.pack('<I', len(self.pictures[pic_id]))
        if cmd == 0x09 and len(payload) >= 9:
            pic_id, offset, size = struct.unpack('<BII', payload[:9])
            data = self.pictures.get(pic_id)
            if data is None:
                return b'\x01'
            return b'\0' + data[offset:offset + size]
        return None


def serve(master, module):
    buf = b''
    while True:
        buf += os.read(master, 4096)
        while True:
            start = buf.find(b'\xAA\x5A')
            if start < 0:
                buf = buf[-1:]
                break
            buf = buf[start:]
            if len(buf) < 8:
                break
            total = 8 + struct.unpack('<I', buf[4:8])[0] + 2
            if len(buf) < total:
                break
            request, buf = buf[:total], buf[total:]
            if struct.unpack('<H', request[-2:])[0] != crc16(request):
                continue
            reply = module.answer(request[3], request[8:-2])
            if reply is not None:
                os.write(master, frame(request[2], request[3], reply))


def main():
    if len(sys.argv) < 3:
        sys.exit(__doc__)
    link = os.path.join(sys.argv[1], 'ttyUSB0')
    master, slave = pty.openpty()
    tty.setraw(slave)
    if os.path.lexists(link):
        os.unlink(link)
    os.symlink(os.ttyname(slave), link)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    print(link, flush=True)
    try:
        serve(master, Module(sys.argv[2], sys.argv[3] if len(sys.argv) > 3 else ''))
    except KeyboardInterrupt:
        pass
    finally:
        os.unlink(link)


if __name__ == '__main__':
    main()
