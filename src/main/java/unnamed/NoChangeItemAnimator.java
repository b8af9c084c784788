package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The list's item animator; callers turn its change animation off so a re-bound row does not
 * flash.
 */
public class NoChangeItemAnimator extends DefaultItemAnimator {
}
