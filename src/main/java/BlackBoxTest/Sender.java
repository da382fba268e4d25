/*
 * Sends fixed 100-byte UDP datagrams at a constant rate once run starts on a thread. Bytes 0-1
 * hold the return port's low 16 bits and bytes 2-5 a big-endian sequence counter; one buffer and
 * packet are reused, with the counter overwritten before each send.
 */
package BlackBoxTest;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class Sender implements Runnable

{
    /* Constant rate traffic generator */

    private InetAddress destAddr;
    private int destPort;
    private int returnPort;
    private DatagramSocket socket;

    public Sender( String destIp, int destPort, int returnPort)
    {
        try {
            this.destAddr = InetAddress.getByName(destIp);

            this.socket = new DatagramSocket();
        } catch (Exception e) { e.printStackTrace(); }

        this.destPort=destPort;

        this.returnPort=returnPort;

    }

    @Override
    public void run()
    {
        byte[] buf=new byte[100];

        // Takes the last two bytes of the big-endian array, e.g. port 5000 gives 0x13, 0x88.
        System.arraycopy(toByteArray(returnPort), 2, buf,0, 2);

        DatagramPacket packet = new DatagramPacket(buf,buf.length, this.destAddr, this.destPort);

        try {

            int rate=50;

            // 1000 / 50 gives a 20 ms sleep between sends.
            long sendInterval=1000/rate;

            int i=0;

            while (true) {

                System.arraycopy(toByteArray(i++), 0, buf,2, 4);

                socket.send(packet);

                Thread.sleep(sendInterval);
            }
        } catch (Exception e) { e.printStackTrace(); return;}

    }

    /**
     * Most significant byte first, e.g. 258 gives 0, 0, 1, 2.
     */
    public static byte[] toByteArray(int value)
    {
        byte[] Result=new byte[4];

        Result[3] = (byte)((value >>> 0) & 0xFF); /* LSB */
        Result[2] = (byte)((value >>> 8) & 0xFF);
        Result[1] = (byte)((value >>> 16) & 0xFF);
        Result[0] = (byte)((value >>> 24) & 0xFF); /* MSB */

        return Result;
    }


}
