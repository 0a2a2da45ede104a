/*
 * Groups a code and a message string, an int count and a list of Data entries. Each Data holds a
 * title, a times string, two description strings and one nested Oi holder of eleven string fields.
 * Data and Oi are non-static inner classes: each Data belongs to a DataQuestionBean and each Oi to
 * a Data, so creating them directly needs an outer instance, as in bean.new Data() and data.new
 * Oi(). All members are plain fields with getters and setters, and nothing validates the values or
 * ties count to the size of the list.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

public class DataQuestionBean {

    /**
     * code is a String, so comparisons against it must be textual; it is null until set.
     */
    private String code;
    private String msg;
    /**
     * count is independent of data: setCount never reads the list and setData never updates count.
     * The two can therefore disagree, and count stays 0 by default even when data holds items.
     */
    private int count;

    /**
     * data stays null until setData is called, so a caller iterating getData() has to handle null
     * as well as an empty list.
     */
    private List<Data> data;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Data is declared without static, so every instance keeps a hidden reference to its enclosing
     * DataQuestionBean and cannot be created without one.
     */
    public class Data {
        private Oi oi;
        private String title;
        /**
         * times is free text; no date parsing or format rule applies here.
         */
        private String times;
        private String problemDescription;
        private String handleProblemInfo;

        public Oi getOi() {
            return oi;
        }

        public void setOi(Oi oi) {
            this.oi = oi;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getTimes() {
            return times;
        }

        public void setProblemDescription(String problemDescription) {
            this.problemDescription = problemDescription;
        }

        public String getProblemDescription() {
            return problemDescription;
        }

        public void setHandleProblemInfo(String handleProblemInfo) {
            this.handleProblemInfo = handleProblemInfo;
        }

        public String getHandleProblemInfo() {
            return handleProblemInfo;
        }

        /**
         * Oi sits one level deeper, so an Oi instance needs an enclosing Data. Its eleven string
         * fields are independent of each other, and each defaults to null.
         */
        public class Oi {
            private String oc;
            private String cn;
            private String gs;
            private String up;
            private String upt;
            private String pw;
            private String dw;
            private String zh;
            private String xh;
            private String md;
            private String js;

            public void setOc(String oc) {
                this.oc = oc;
            }

            public String getOc() {
                return oc;
            }

            public void setCn(String cn) {
                this.cn = cn;
            }

            public String getCn() {
                return cn;
            }

            public void setGs(String gs) {
                this.gs = gs;
            }

            public String getGs() {
                return gs;
            }

            public void setUp(String up) {
                this.up = up;
            }

            public String getUp() {
                return up;
            }

            public void setUpt(String upt) {
                this.upt = upt;
            }

            public String getUpt() {
                return upt;
            }

            public void setPw(String pw) {
                this.pw = pw;
            }

            public String getPw() {
                return pw;
            }

            public void setDw(String dw) {
                this.dw = dw;
            }

            public String getDw() {
                return dw;
            }

            public void setZh(String zh) {
                this.zh = zh;
            }

            public String getZh() {
                return zh;
            }

            public void setXh(String xh) {
                this.xh = xh;
            }

            public String getXh() {
                return xh;
            }

            public void setMd(String md) {
                this.md = md;
            }

            public String getMd() {
                return md;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getJs() {
                return js;
            }
        }
    }
}
