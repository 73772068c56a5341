/*
 * Nests a list of SkinsBean under a ResultBean, read through getResult and then getSkins; either
 * one is null if its field was never set.
 */
package com.dravidor.calculator.data.bean.skin;

import java.util.List;

/**
 * The skin config JSON: {"result": {"skins": [{"name": ..., "resourceType": ...}]}}.
 */
public class GetSkinConfigResponseBody {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<SkinsBean> skins;

        public List<SkinsBean> getSkins() {
            return skins;
        }
    }
}
