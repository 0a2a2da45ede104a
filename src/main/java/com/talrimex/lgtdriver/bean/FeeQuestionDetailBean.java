/*
 * Groups four top-level values: a problem-type string, an operate-method string, a description and
 * one nested Oi holder, each with plain get and set access. This Oi has twelve string fields. It
 * has every field of the Oi inside DataQuestionBean.Data plus ew, but the two are separate types
 * and cannot be assigned to each other. No value is validated, and no call order is needed.
 */
package com.talrimex.lgtdriver.bean;

public class FeeQuestionDetailBean {

    /**
     * The snake_case names data_problem_type and operate_method carry into the accessor names
     * getData_problem_type and getOperate_method, so any mapping by field or accessor name sees
     * the underscores.
     */
    private String data_problem_type;
    /**
     * oi is null until setOi is called, and the accessors neither create nor copy it.
     */
    private Oi oi;
    private String operate_method;
    private String problemDescription;

    public void setOperate_method(String operate_method) {
        this.operate_method = operate_method;
    }

    public String getOperate_method() {
        return operate_method;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setData_problem_type(String data_problem_type) {
        this.data_problem_type = data_problem_type;
    }

    public String getData_problem_type() {
        return data_problem_type;
    }

    public void setOi(Oi oi) {
        this.oi = oi;
    }

    public Oi getOi() {
        return oi;
    }

    /**
     * Oi is a non-static inner class, so building one needs an existing FeeQuestionDetailBean, as
     * in detail.new Oi(), and each Oi holds a reference to that outer object.
     */
    public class Oi {
        private String cn;
        private String gs;
        private String up;
        private String upt;
        /**
         * Every Oi field starts as null and stands alone, so setting one never changes another.
         */
        private String ew;
        private String pw;
        private String dw;
        private String zh;
        private String xh;
        private String md;
        private String js;
        private String oc;

        public void setXh(String xh) {
            this.xh = xh;
        }

        public String getXh() {
            return xh;
        }

        public void setEw(String ew) {
            this.ew = ew;
        }

        public String getEw() {
            return ew;
        }

        public void setDw(String dw) {
            this.dw = dw;
        }

        public String getDw() {
            return dw;
        }

        public void setOc(String oc) {
            this.oc = oc;
        }

        public String getOc() {
            return oc;
        }

        public void setPw(String pw) {
            this.pw = pw;
        }

        public String getPw() {
            return pw;
        }

        public void setMd(String md) {
            this.md = md;
        }

        public String getMd() {
            return md;
        }

        public void setUpt(String upt) {
            this.upt = upt;
        }

        public String getUpt() {
            return upt;
        }

        public void setJs(String js) {
            this.js = js;
        }

        public String getJs() {
            return js;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public String getCn() {
            return cn;
        }

        public void setUp(String up) {
            this.up = up;
        }

        public String getUp() {
            return up;
        }

        public void setGs(String gs) {
            this.gs = gs;
        }

        public String getGs() {
            return gs;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }

        public String getZh() {
            return zh;
        }
    }
}
