package com.jalvivio.app.singx;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvivio.app.singx.Fragments.FragmentTransactionReceiver;
import com.jalvivio.app.singx.Fragments.FragmentTransactionReview;
import com.jalvivio.app.singx.Fragments.FragmentTransactionSender;
import com.jalvivio.app.singx.Fragments.FragmentTransactionTransfer;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.Models.ModelRecipient;
import com.jalvivio.app.singx.Models.ModelSender;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Pages of the transfer wizard in ActivityTransaction: amount (transfer flow only), sender,
 * recipient and review. The pages are opened one by one by raising the count; the review page is
 * built from the rate, sender and recipient held here.
 */
public class PagerAdapterTransaction extends FragmentStatePagerAdapter {
    private static final String[] TITLES = {"Amount", "Sender", "Recipient", "Review"};

    private final boolean isTransfer;
    private final HashMap<String, String> exchangeRateMap;
    private final JSONObject transactionData;
    private int count = 2;

    private ModelExchangeRate modelExchangeRate;
    private ModelSender modelSender;
    private ModelRecipient modelRecipient;

    private FragmentTransactionTransfer fragmentTransactionTransfer;
    private FragmentTransactionReceiver fragmentTransactionReceiver;
    private FragmentTransactionReview fragmentTransactionReview;

    public PagerAdapterTransaction(boolean isTransfer, FragmentManager fm, Context context,
                                   HashMap<String, String> exchangeRateMap, JSONObject transactionData) {
        super(fm);
        this.isTransfer = isTransfer;
        this.exchangeRateMap = exchangeRateMap;
        this.transactionData = transactionData;
        // The map arrives through the intent as a plain HashMap, while the review page reads a
        // ModelExchangeRate. Without a map (POLi return) the last calculated rate is used.
        if (exchangeRateMap != null) {
            modelExchangeRate = new ModelExchangeRate();
            modelExchangeRate.putAll(exchangeRateMap);
        } else {
            modelExchangeRate = ModelExchangeRate.getModelExchangeRate();
        }
    }

    /**
     * Page 0 of the transfer flow is the amount page, so the other flow starts at the sender.
     */
    private int getStep(int position) {
        return isTransfer ? position : position + 1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (getStep(position)) {
            case 0:
                return FragmentTransactionTransfer.newInstance(exchangeRateMap, "a");
            case 1:
                return FragmentTransactionSender.newInstance(modelExchangeRate.get(ModelExchangeRate.SEND_AMOUNT));
            case 2:
                return new FragmentTransactionReceiver();
            default:
                return FragmentTransactionReview.newInstance(modelExchangeRate, modelSender, modelRecipient, transactionData);
        }
    }

    /**
     * Keeps the pages the activity talks to, also when the pager restores them without getItem.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof FragmentTransactionTransfer) {
            fragmentTransactionTransfer = (FragmentTransactionTransfer) fragment;
        } else if (fragment instanceof FragmentTransactionReceiver) {
            fragmentTransactionReceiver = (FragmentTransactionReceiver) fragment;
        } else if (fragment instanceof FragmentTransactionReview) {
            fragmentTransactionReview = (FragmentTransactionReview) fragment;
        }
        return fragment;
    }

    /**
     * A review page cut off by a smaller count is removed, so a new one is built when the count
     * rises again. The other pages keep their state.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof FragmentTransactionReview && object != fragmentTransactionReview) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        if (getStep(count - 1) < 3) {
            fragmentTransactionReview = null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[getStep(position)];
    }

    public FragmentTransactionReview getFragmentTransactionReview() {
        return fragmentTransactionReview;
    }

    public FragmentTransactionReceiver getFragmentTransactionReceiver() {
        return fragmentTransactionReceiver;
    }

    /**
     * A receiver page not created yet loads the recipients of the current country when it is
     * created, so only an existing one is asked to reload.
     */
    public void callGetRecipient() {
        if (fragmentTransactionReceiver != null) {
            fragmentTransactionReceiver.callGetRecipient();
        }
    }

    public void setModelRecipient(ModelRecipient modelRecipient) {
        this.modelRecipient = modelRecipient;
    }

    public void setModelSender(ModelSender modelSender) {
        this.modelSender = modelSender;
    }

    public void setModelExchangeRate(ModelExchangeRate modelExchangeRate) {
        this.modelExchangeRate = modelExchangeRate;
    }

    /**
     * Recalculates the rates on the amount page, when this flow has one.
     */
    public void updateExchangeRates() {
        if (fragmentTransactionTransfer != null) {
            fragmentTransactionTransfer.callPopulateGetExchangeRates();
        }
    }
}
