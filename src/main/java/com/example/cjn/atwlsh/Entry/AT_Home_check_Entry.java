/*
 * Every nested class also implements Serializable because Java serialization walks the whole
 * object graph. Any non-serializable member would throw NotSerializableException when the object
 * is put into the Intent.
 */
package com.example.cjn.atwlsh.Entry;

import java.io.Serializable;
import java.util.List;

/**
 * cashloan/check: the loan form's options, handed whole to the loan screen in an Intent.
 */
public class AT_Home_check_Entry implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<TypeListBean> purposeTypeList;
        private List<TypeListBean> repaymentTypeList;
        /**
         * The periods are plain strings, while the purpose and repayment choices are code/value
         * pairs that share one TypeListBean type.
         */
        private List<String> periodList;
        private String channelNo;

        public List<TypeListBean> getPurposeTypeList() { return purposeTypeList; }
        public List<TypeListBean> getRepaymentTypeList() { return repaymentTypeList; }
        public List<String> getPeriodList() { return periodList; }
        public String getChannelNo() { return channelNo; }

        public static class TypeListBean implements Serializable {
            private String code;
            private String value;

            public String getCode() { return code; }
            public String getValue() { return value; }
        }
    }
}
