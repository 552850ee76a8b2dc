/*
 * Binds a Coffe activity's views: it looks up the total-coins TextView into the target's field and
 * routes debounced clicks on the buy-coin layout to buyCoin(); unbind() clears those references
 * and the listener.
 */
package com.nornelix.mobi3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Coffe_ViewBinding implements Unbinder {
    private Coffe target;

    private View llBuyCoinView;

    @UiThread
    public Coffe_ViewBinding(Coffe target) {
        // Uses the window's decor view as the root, so both views must exist once the content is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Coffe_ViewBinding(final Coffe target, View source) {
        this.target = target;

        target.tvtotalCoin = Utils.findRequiredViewAsType(source, R.id.tvTotalCoinsNum, "field 'tvtotalCoin'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llBuyCoin, "method 'buyCoin'");
        llBuyCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buyCoin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Coffe target = this.target;
        // A second unbind() fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvtotalCoin = null;

        llBuyCoinView.setOnClickListener(null);
        llBuyCoinView = null;
    }
}
