/*
 * Opens a UDP socket on the given port when constructed, then run() blocks receiving datagrams
 * forever. For each datagram it prints the milliseconds since the previous one, the datagram's
 * length, and the big-endian int at bytes 2 to 5.
 */
package BlackBoxTest;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;

public class Receiver implements Runnable

{
    /* Log reader of the packets returned by the BlackBox */

    private DatagramSocket socket;

    public Receiver(int port)
    {
        try {
            this.socket = new DatagramSocket(port);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void run()
    {
        byte[] buf=new byte[1500];

        DatagramPacket packet = new DatagramPacket(buf,buf.length);

        try {

            long last=System.currentTimeMillis();

            while (true) {

                socket.receive(packet);

                long now=System.currentTimeMillis();

                // The buffer is reused, so if a packet is shorter than six bytes, getInt(2) also
                // reads bytes left over from earlier packets.
                System.out.println((now-last)+", "+packet.getLength()+", "+ByteBuffer.wrap(buf).getInt(2));

                last=now;
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
