package app.base.net.ntp;

import android.os.SystemClock;
import android.util.Log;

import app.core.security.util.StringDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class SntpClient {
    public long cachedNtpTime = 0L;

    public long getCachedNtpTime(){
        return cachedNtpTime;
    }

    public final long readUnsignedInt(byte[] data, int offset){
        int i = (data[offset]&0x80)==0x80 ? (data[offset]&0x7F) + 0x80 : data[offset];
        int j = (data[offset + 1]&0x80)==0x80 ? (data[offset + 1]&0x7F) + 0x80 : data[offset + 1];
        int k = (data[offset + 2]&0x80)==0x80 ? (data[offset + 2]&0x7F) + 0x80 : data[offset + 2];
        int l = (data[offset + 3]&0x80)==0x80 ? (data[offset + 3]&0x7F) + 0x80 : data[offset + 3];
        return ((long)i<<24) + ((long)j<<16) + ((long)k<<8) + l;
    }

    public final long readTimestamp(byte[] data, int offset){
        long l = readUnsignedInt(data, offset);
        long l1 = readUnsignedInt(data, offset + 4);
        return l == 0L && l1 == 0L ? 0L : ((l - 2208988800L) * 1000L) + l1 * 1000L / 4294967296L;
    }
    public final void writeTimestamp(byte[] aData, int aOffset,
                                         long aTime) {
        if (aTime == 0) {
            Arrays.fill(aData, aOffset, aOffset + 8, (byte) 0);
            return;
        }
        long seconds = aTime / 1000L;
        long milliseconds = aTime - seconds * 1000L;
        seconds += 2208988800L;
        aData[aOffset++] = (byte) (seconds >> 24);
        aData[aOffset++] = (byte) (seconds >> 16);
        aData[aOffset++] = (byte) (seconds >> 8);
        aData[aOffset++] = (byte) (seconds >> 0);
        long fraction = milliseconds * 0x100000000L / 1000L;
        aData[aOffset++] = (byte) (fraction >> 24);
        aData[aOffset++] = (byte) (fraction >> 16);
        aData[aOffset++] = (byte) (fraction >> 8);
        // Lowest fraction byte is filled with random data
        aData[aOffset++] = (byte) (Math.random() * 0xFF);
    }
    public boolean requestTime(String host,int time){
        DatagramSocket datagramsocket = null;
        try {
            InetAddress inetaddress = InetAddress.getByName(host);
            datagramsocket = new DatagramSocket();
            datagramsocket.setSoTimeout(time);
            byte abyte0[] = new byte[48];
            DatagramPacket datagrampacket = new DatagramPacket(abyte0, 48, inetaddress, 123);
            abyte0[0] = 27;
            long l = System.currentTimeMillis();
            long l1 = SystemClock.elapsedRealtime();
            writeTimestamp(abyte0, 40, l);
            datagramsocket.send(datagrampacket);
            datagrampacket = new DatagramPacket(abyte0, abyte0.length);
            datagramsocket.receive(datagrampacket);
            long l2 = SystemClock.elapsedRealtime();
            long l3 = l + (l2 - l1);
            byte byte0 = (byte)(abyte0[0] >> 6 & 3);
            byte byte1 = (byte)(abyte0[0] & 7);
            int i = abyte0[1] & 0xff;
            long l4 = readTimestamp(abyte0, 24);
            long l5 = readTimestamp(abyte0, 32);
            long l6 = readTimestamp(abyte0, 40);
            long l7 = l6 - l5;
            checkPacket(byte0, byte1, i, l6);
            long l8 = (l2 - l1) - l7;
            long l9 = l5 - l4 + (l6 - l3);
            long l10 = l9 / 2L;
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + inetaddress.toString() + StringDecoder.decode("") + l8);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + l8 + StringDecoder.decode("") + l10 + StringDecoder.decode(""));
            cachedNtpTime = l3 + l10;
            return true;
        }
        catch(Exception exception1){
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + exception1.getMessage());
        }
        finally{
            if(datagramsocket != null)
                datagramsocket.close();
        }
        return false;
    }

    public static void checkPacket(byte byte0, byte byte1, int i, long l) throws SntpException {
        if(byte0 == 3)
            throw new SntpException(StringDecoder.decode(""));
        if(byte1 != 4 && byte1 != 5)
            throw new SntpException(StringDecoder.decode("") + byte1);
        if(i == 0 || i > 15)
            throw new SntpException(StringDecoder.decode("") + i);
        if(l == 0L)
            throw new SntpException(StringDecoder.decode(""));
        else
            return;
    }

    public static class SntpException extends Exception {
        public SntpException(String s) {
            super(s);
        }
    }
}
