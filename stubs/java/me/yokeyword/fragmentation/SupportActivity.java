// Stand-in for the Fragmentation library's SupportActivity, written from this app's callers.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts SupportFragments in one container, one shown at a time, and routes the back key to the
 * shown fragment first.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Adds all fragments to the container and shows only the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    /**
     * Finds a fragment added by loadMultipleRootFragment again, e.g. after the activity was restored.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Shows one fragment and hides the other.
     */
    public void showHideFragment(SupportFragment show, SupportFragment hide) {
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
    }

    /**
     * What back does when no shown fragment handles it: leave the screen.
     */
    public void onBackPressedSupport() {
        // Finishes at once; the library's version first pops the fragment back stack when it holds
        // more than one entry.
        finish();
    }

    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && ((SupportFragment) fragment).onBackPressed()) {
                return;
            }
        }
        onBackPressedSupport();
    }
}
