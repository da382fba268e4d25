/*
 * Plays the black box on a local socket while running Main. The first test takes two packets and
 * checks that each is 100 bytes with the receiver's port in its first two bytes. It bounces each
 * packet to that port, then matches the captured output. The second test checks the usage message
 * for a wrong argument count.
 */
package BlackBoxTest;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import org.junit.After;
import org.junit.Test;

public class MainTest
{
    private ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout = System.out;

    @After
    public void restore() { System.setOut(stdout); }

    @Test
    public void packetsGoThroughTheBlackBoxAndAreLogged() throws Exception {
        try (DatagramSocket blackBox = new DatagramSocket(); DatagramSocket free = new DatagramSocket()) {
            // Gets a free port number and releases it so Main's receiver can bind it.
            int recPort = free.getLocalPort();
            free.close();
            System.setOut(new PrintStream(out, true));
            Main.main(new String[] {"127.0.0.1", "" + blackBox.getLocalPort(), "" + recPort});
            blackBox.setSoTimeout(5000);
            for (int i = 0; i < 2; i++) {
                DatagramPacket p = new DatagramPacket(new byte[1500], 1500);
                blackBox.receive(p);
                assertEquals(100, p.getLength());
                assertEquals(recPort, ((p.getData()[0] & 0xFF) << 8) | (p.getData()[1] & 0xFF));
                p.setPort(recPort);
                blackBox.send(p);
            }
            Thread.sleep(500);
        }
        // Expects two consecutive log lines after a newline, for 100-byte packets whose bytes 2 to
        // 5 hold 0 and then 1.
        assertTrue(out.toString(), out.toString().matches("(?s).*\\n\\d+, 100, 0\\R\\d+, 100, 1\\R.*"));
    }

    @Test
    public void wrongArgumentCountPrintsUsage() throws Exception {
        System.setOut(new PrintStream(out, true));
        Main.main(new String[] {"127.0.0.1"});
        assertTrue(out.toString().startsWith("Expected comman line arguments"));
    }
}
