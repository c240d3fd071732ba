/*
 * Runs the app as an interactive session. It starts the local backend server, writes the device
 * photo and launches the app through a Driver. It then reads one command per line from standard
 * input, hands it to that Driver and prints the screen after each command.
 */
package rendador.leo.internationalsourcedoctor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start: runs the launcher activity and reads commands on standard input:
 * tap ID [N] | tapText TEXT | item LIST POS [N] | swipe LIST POS | type ID TEXT | key ID | back | launch | kick |
 * wait MS | show | quit
 */
@RunWith(RobolectricTestRunner.class)
public class AppShell {
    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in at " + Driver.backend());
        Driver.photo();
        Driver driver = new Driver();
        driver.launch();
        System.out.print(driver.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            String command = line.trim().split(" ")[0]; // a text (type, tapText) is the rest of the line
            // The split limit keeps a free text whole: "type edi_login_pwd a b" gives three words,
            // the last being "a b", and "tapText 用户 协议" gives two.
            String[] words = line.trim().split(" ", command.equals("item") ? 4 : command.equals("tapText") ? 2 : 3);
            try {
                switch (words[0]) {
                    // Without an index, the first visible view with that id is tapped.
                    case "tap": driver.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0); break;
                    case "tapText": driver.tapText(words[1]); break;
                    case "item": driver.tapItem(words[1], Integer.parseInt(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 0); break;
                    case "swipe": driver.swipe(words[1], Integer.parseInt(words[2])); break;
                    case "type": driver.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "key": driver.key(words[1]); break;
                    case "back": driver.back(); break;
                    case "launch": driver.launch(); break;
                    case "kick": driver.kick(); break;
                    case "allow": driver.allow(); break;
                    // The number is virtual time run on the main looper, not wall-clock time.
                    case "wait": driver.settle(Long.parseLong(words[1])); break;
                    // A blank line or show only reprints the screen below.
                    case "show": case "": break;
                    case "quit": return;
                    default: System.out.println("commands: tap ID [N] | tapText TEXT | item LIST POS [N] | swipe LIST POS"
                            + " | type ID TEXT | key ID | back | launch | kick | wait MS | show | quit");
                }
            } catch (RuntimeException e) {
                // A bad id or a number that does not parse prints its exception, and the loop
                // keeps reading.
                System.out.println("! " + e);
            }
            // Once no activity is left, for example after back on the last screen, the session
            // ends as quit does.
            if (driver.top() == null) return;
            System.out.print(driver.screen());
        }
    }
}
