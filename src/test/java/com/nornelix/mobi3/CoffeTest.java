package com.nornelix.mobi3;

import static org.junit.Assert.assertEquals;

import com.nornelix.mobi3.helper.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoffeTest {

    private Coffe coffe;

    @Before
    public void openWithStoredCoins() {
        Pref.getPref(RuntimeEnvironment.getApplication()).edit().putInt("coins", 40).commit();
        coffe = Screens.open(Coffe.class, null);
    }

    @Test
    public void opensBoundShowingStoredTotal() {
        assertEquals("40", coffe.tvtotalCoin.getText().toString());
    }

    @Test
    public void buyWithoutStoreSaysSoAndLeavesTotal() {
        int toasts = ShadowToast.shownToastCount();
        coffe.findViewById(R.id.llBuyCoin).performClick();
        Screens.idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(coffe.getString(R.string.no_purchase), ShadowToast.getTextOfLatestToast());
        assertEquals("40", coffe.tvtotalCoin.getText().toString());
    }

    @Test
    public void completedPurchaseAddsCoins() {
        coffe.onProductPurchased(Coffe.PRODUCT_COINS, null);
        assertEquals("140", coffe.tvtotalCoin.getText().toString());
        assertEquals(140, Pref.getPref(coffe).getInt("coins", 0));
    }
}
