/* Stand-in for the BlackBox machine, for running BlackBoxTest on one machine:
   returns each packet to its sender's address, at the port in its first two bytes.
   Run: java stubs/BlackBox.java <port> */

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class BlackBox
{
    public static void main(String[] args) throws Exception {

        DatagramSocket socket = new DatagramSocket(Integer.parseInt(args[0]));

        byte[] buf=new byte[1500];

        DatagramPacket packet = new DatagramPacket(buf,buf.length);

        while (true) {

            socket.receive(packet);

            packet.setPort(((buf[0] & 0xFF) << 8) | (buf[1] & 0xFF));

            socket.send(packet);
        }
    }
}
