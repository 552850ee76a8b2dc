package com.nornelix.mobi3;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.nornelix.mobi3.helper.Pref;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The coins screen: shows the total and buys more through the store.
 */
public class Coffe extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    static final String PRODUCT_COINS = "coins_100";
    static final int COINS_PER_PURCHASE = 100;
    private static final String KEY_COINS = "coins";

    TextView tvtotalCoin;
    private Unbinder unbinder;
    private BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffe);
        unbinder = ButterKnife.bind(this);
        // No licence key is given to the library.
        billingProcessor = new BillingProcessor(this, null, this);
        showTotal();
    }

    void buyCoin() {
        if (!billingProcessor.purchase(this, PRODUCT_COINS))
            Toast.makeText(this, R.string.no_purchase, Toast.LENGTH_SHORT).show();
    }

    private void showTotal() {
        tvtotalCoin.setText(String.valueOf(Pref.getPref(this).getInt(KEY_COINS, 0)));
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        billingProcessor.consumePurchase(productId);
        int total = Pref.getPref(this).getInt(KEY_COINS, 0) + COINS_PER_PURCHASE;
        Pref.getPref(this).edit().putInt(KEY_COINS, total).apply();
        showTotal();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Toast.makeText(this, R.string.no_purchase, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        billingProcessor.release();
        unbinder.unbind();
        super.onDestroy();
    }
}
