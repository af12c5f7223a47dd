// Stand-in for the Fragmentation library's SupportFragment, written from this app's callers.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {

    /**
     * Asked first when the back key is pressed while this fragment is shown; true means handled.
     */
    public boolean onBackPressed() {
        return false;
    }
}
