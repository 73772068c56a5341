/*
 * Registers the app's generated mapper with MergedDataBinderMapper when the package-private
 * constructor runs, so binding lookups reach it.
 */
package androidx.databinding;

import com.dravidor.calculator.CalculatorDataBinderMapper;

/**
 * The mapper DataBindingUtil loads: hands every layout to the app's CalculatorDataBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new CalculatorDataBinderMapper());
    }
}
