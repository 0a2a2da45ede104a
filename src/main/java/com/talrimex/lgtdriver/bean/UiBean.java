/*
 * Wraps a single Ui object holding five strings with plain accessors. Ui is a non-static inner
 * class, so it is created as bean.new Ui(), and getUi returns null until setUi runs.
 */
package com.talrimex.lgtdriver.bean;

public class UiBean {
    private Ui ui;

    public void setUi(Ui ui){
        this.ui = ui;
    }
    public Ui getUi(){
        return this.ui;
    }
    public class Ui {
        private String uxh;
        private String uzh;
        private String uph;
        private String uyy;
        /**
         * A String rather than an enum, so any text is accepted and no set of states is checked.
         */
        private String state;

        public String getUxh() {
            return uxh;
        }

        public void setUxh(String uxh) {
            this.uxh = uxh;
        }

        public String getUzh() {
            return uzh;
        }

        public void setUzh(String uzh) {
            this.uzh = uzh;
        }

        public void setUph(String uph) {
            this.uph = uph;
        }

        public String getUph() {
            return uph;
        }

        public void setUyy(String uyy) {
            this.uyy = uyy;
        }

        public String getUyy() {
            return uyy;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

    }
}
