/*
 * Builds one host with the card at position 0 and prints the text of every control in the card's
 * first layout.
 */
package host;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (see README): runs the host example under Robolectric, prints the module's log and
 * the shown card's controls. Kept out of the default test run by its name; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStart {
    @Test
    public void start() {
        // Robolectric then prints each Log call as it happens, including those from Logger,
        // instead of only capturing them.
        ShadowLog.stream = System.out;
        HostExample host = new HostExample(Robolectric.buildActivity(FragmentActivity.class).setup().get(), 0);
        // Takes the first child of the card's root as the controls; any child that is not a
        // TextView stops the run with a ClassCastException.
        ViewGroup controls = (ViewGroup) ((ViewGroup) host.card.requireView()).getChildAt(0);
        for (int i = 0; i < controls.getChildCount(); i++) {
            System.out.println("card shows: " + ((TextView) controls.getChildAt(i)).getText());
        }
    }
}
