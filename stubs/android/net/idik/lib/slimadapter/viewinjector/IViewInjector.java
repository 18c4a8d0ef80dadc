// Stand-in for net.idik SlimAdapter (not served): sets up the views of one row by id; every call
// returns the injector so calls can be chained.
package net.idik.lib.slimadapter.viewinjector;

import android.view.View;

public interface IViewInjector {

    /** Work done on one view of the row. */
    interface Action {
        void action(View view);
    }

    /** Sets the text of the TextView with this id. */
    IViewInjector text(int id, CharSequence text);

    /** Sets the text colour (a colour value, not a resource) of the TextView with this id. */
    IViewInjector textColor(int id, int color);

    /** Sets the text size, in sp, of the TextView with this id. */
    IViewInjector textSize(int id, int sp);

    /** Sets the visibility (View.VISIBLE, INVISIBLE or GONE) of the view with this id. */
    IViewInjector visibility(int id, int visibility);

    IViewInjector clicked(int id, View.OnClickListener listener);

    /** Runs the action on the view with this id. */
    IViewInjector with(int id, Action action);
}
