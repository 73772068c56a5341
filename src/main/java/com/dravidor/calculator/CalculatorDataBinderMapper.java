/*
 * Maps this module's data-binding layouts to their generated binding classes. The static layoutIds
 * table turns an Android layout resource id into a small local id, and getDataBinder switches on
 * that id and checks the root view's tag before it constructs the binding. getLayoutId goes the
 * other way, from a tag string back to a resource id, through a lazily loaded holder class.
 * convertBrIdToString names binding variable ids, and collectDependencies adds the base adapters
 * mapper so that layouts unknown here can be resolved by another mapper.
 */
package com.dravidor.calculator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.nativead.SelectCurrencyBinding;
import app.ads.nativead.HistoryBinding;
import app.ads.nativead.ActivityMainBindingImpl;
import app.ads.nativead.ActivityVipBindingImpl;
import app.ads.nativead.FragmentAboutCalcutorBindingImpl;
import app.ads.nativead.FragmentBasisCalcutorBindingImpl;
import app.ads.nativead.FragmentCurrencyCalculatorBindingImpl;
import app.ads.nativead.FragmentScienceCalculatorBindingImpl;
import app.ads.nativead.FragmentTippingCalcutorBindingImpl;
import app.ads.nativead.FragmentUnitCalcutorBindingImpl;
import app.ads.nativead.FragmentUnitConvertTabBindingImpl;
import app.ads.nativead.FragmentVipPhotoMathBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CalculatorDataBinderMapper extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key; getDataBinder
     * treats 0 as a layout that does not belong to this mapper, so no layout may be given 0.
     */
    private static final int LAYOUT_ACTIVITYCURRENCYSELECT = 1;

    private static final int LAYOUT_ACTIVITYHISTORY = 2;

    private static final int LAYOUT_ACTIVITYMAIN = 3;

    private static final int LAYOUT_ACTIVITYVIP = 4;

    private static final int LAYOUT_FRAGMENTABOUTCALCUTOR = 5;

    private static final int LAYOUT_FRAGMENTBASISCALCUTOR = 6;

    private static final int LAYOUT_FRAGMENTCURRENCYCALCULATOR = 7;

    private static final int LAYOUT_FRAGMENTSCIENCECALCULATOR = 8;

    private static final int LAYOUT_FRAGMENTTIPPINGCALCUTOR = 9;

    private static final int LAYOUT_FRAGMENTUNITCALCUTOR = 10;

    private static final int LAYOUT_FRAGMENTUNITCONVERTTAB = 11;

    private static final int LAYOUT_FRAGMENTVIPPHOTOMATH = 12;

    /**
     * Capacity 12 matches the twelve layouts put below; the table is filled once, when the class
     * is initialised, and is only read afterwards.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        // Registration order does not matter; each resource id must map to the local id whose case
        // in getDataBinder builds its binding.
        layoutIds.put(R.layout.activity_currency_select, LAYOUT_ACTIVITYCURRENCYSELECT);
        layoutIds.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        layoutIds.put(R.layout.fragment_about_calcutor, LAYOUT_FRAGMENTABOUTCALCUTOR);
        layoutIds.put(R.layout.fragment_basis_calcutor, LAYOUT_FRAGMENTBASISCALCUTOR);
        layoutIds.put(R.layout.fragment_currency_calculator, LAYOUT_FRAGMENTCURRENCYCALCULATOR);
        layoutIds.put(R.layout.fragment_science_calculator, LAYOUT_FRAGMENTSCIENCECALCULATOR);
        layoutIds.put(R.layout.fragment_tipping_calcutor, LAYOUT_FRAGMENTTIPPINGCALCUTOR);
        layoutIds.put(R.layout.fragment_unit_calcutor, LAYOUT_FRAGMENTUNITCALCUTOR);
        layoutIds.put(R.layout.fragment_unit_convert_tab, LAYOUT_FRAGMENTUNITCONVERTTAB);
        layoutIds.put(R.layout.fragment_vip_photo_math, LAYOUT_FRAGMENTVIPPHOTOMATH);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.activity_history maps to 2, and the view's tag must then equal
        // layout/activity_history_0 to get a HistoryBinding; a resource id outside the table
        // yields 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is checked only after the layout is known to belong to this mapper, so views
            // from other modules that have no tag do not throw here.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCURRENCYSELECT: {
                    // Each case accepts exactly one tag string; a tag naming another layout or
                    // another suffix is rejected by the throw below instead of binding the wrong
                    // class.
                    if ("layout/activity_currency_select_0".equals(tag)) {
                        return new SelectCurrencyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_currency_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHISTORY: {
                    if ("layout/activity_history_0".equals(tag)) {
                        return new HistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIP: {
                    if ("layout/activity_vip_0".equals(tag)) {
                        return new ActivityVipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTABOUTCALCUTOR: {
                    if ("layout/fragment_about_calcutor_0".equals(tag)) {
                        return new FragmentAboutCalcutorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_calcutor is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBASISCALCUTOR: {
                    if ("layout/fragment_basis_calcutor_0".equals(tag)) {
                        return new FragmentBasisCalcutorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_basis_calcutor is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCURRENCYCALCULATOR: {
                    if ("layout/fragment_currency_calculator_0".equals(tag)) {
                        return new FragmentCurrencyCalculatorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_currency_calculator is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSCIENCECALCULATOR: {
                    if ("layout/fragment_science_calculator_0".equals(tag)) {
                        return new FragmentScienceCalculatorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_science_calculator is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTIPPINGCALCUTOR: {
                    if ("layout/fragment_tipping_calcutor_0".equals(tag)) {
                        return new FragmentTippingCalcutorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tipping_calcutor is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUNITCALCUTOR: {
                    if ("layout/fragment_unit_calcutor_0".equals(tag)) {
                        return new FragmentUnitCalcutorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_unit_calcutor is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUNITCONVERTTAB: {
                    if ("layout/fragment_unit_convert_tab_0".equals(tag)) {
                        return new FragmentUnitConvertTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_unit_convert_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIPPHOTOMATH: {
                    if ("layout/fragment_vip_photo_math_0".equals(tag)) {
                        return new FragmentVipPhotoMathBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip_photo_math is invalid. Received: " + tag);
                }
            }
        }
        // Null signals that the layout is not handled here, which lets the data binding library
        // try the mappers returned by collectDependencies.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked; the switch below has no cases, so for a known
            // layout the method either throws on a missing tag or returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell
        // the two apart.
        if (tag == null) {
            return 0;
        }
        // Reading sKeys is the first use of InnerLayoutIdLookup, so its map is built on the first
        // call and not when this mapper is loaded.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids other than 0 and 1, so callers must expect a null
        // name.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper from the data binding library is listed so that layouts and
        // binding ids defined there are resolved through it.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding variable ids of this module: 0 is the library's _all id and 1 is tip; being in a
     * nested class, the array is only created when convertBrIdToString first runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "tip");
        }
    }

    /**
     * Inverse of layoutIds keyed by the tag strings tested in getDataBinder; each key must stay
     * identical to the tag in the matching case there, or getLayoutId and getDataBinder will
     * disagree.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put("layout/activity_currency_select_0", R.layout.activity_currency_select);
            sKeys.put("layout/activity_history_0", R.layout.activity_history);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
            sKeys.put("layout/fragment_about_calcutor_0", R.layout.fragment_about_calcutor);
            sKeys.put("layout/fragment_basis_calcutor_0", R.layout.fragment_basis_calcutor);
            sKeys.put("layout/fragment_currency_calculator_0", R.layout.fragment_currency_calculator);
            sKeys.put("layout/fragment_science_calculator_0", R.layout.fragment_science_calculator);
            sKeys.put("layout/fragment_tipping_calcutor_0", R.layout.fragment_tipping_calcutor);
            sKeys.put("layout/fragment_unit_calcutor_0", R.layout.fragment_unit_calcutor);
            sKeys.put("layout/fragment_unit_convert_tab_0", R.layout.fragment_unit_convert_tab);
            sKeys.put("layout/fragment_vip_photo_math_0", R.layout.fragment_vip_photo_math);
        }
    }
}
