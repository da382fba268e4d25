package BlackBoxTest;

/* Exercise the BlackBox with a generator of constant rate and a log reader
   Main args - dest_ip   The BlackBox machine IP
              - dest_port The BlackBox machine port
              - ret_port  The log port
 */

public class Main
{
    public static void main(String[] args) throws InterruptedException {

        if (args.length != 3) {
            System.out.println("Expected comman line arguments are: <BlackBox IP address> <BlackBox port> <receiver port>.");
            return;
        }

        // A non-numeric port throws NumberFormatException and ends the program.
        int bbPort=Integer.parseInt(args[1]);
        int recPort=Integer.parseInt(args[2]);

        System.out.println( "Sending 50 packets (of size 100 bytes) per second.");
        System.out.println( "Received packets (elapsed time from previous, size, seq. number)");

        Sender s = new Sender(args[0],bbPort, recPort);

        Receiver r= new Receiver(recPort);
        new Thread(r).start();

        // Gives the receiver thread a second to bind its port before the first packet arrives.
        Thread.sleep(1000);

        (new Thread(s)).start();
    }
}
