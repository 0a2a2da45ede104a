/*
 * Carries a reply status code and message plus one Data object, which holds a star value and a
 * list of scored items, each a name with a number. Callers go from the bean to getData(), then
 * getScoreProject(), then each ScoreProject, checking for null at each step since nothing is
 * filled by default.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Reply of the evaluation detail request (EvaluateDetailActivity, EvaluateDetailItemAdapter).
 */
public class EvaluateDetailItemBean {

    private String code;
    private Data data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Data {

        /**
         * Kept as a String, so a caller must parse it before any arithmetic.
         */
        private String star;
        private List<ScoreProject> scoreProject;

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public List<ScoreProject> getScoreProject() {
            return scoreProject;
        }

        public void setScoreProject(List<ScoreProject> scoreProject) {
            this.scoreProject = scoreProject;
        }

        /**
         * A non-static inner class of an inner class, so creating one in code needs a Data
         * instance, which itself needs an outer bean.
         */
        public class ScoreProject {

            private String name;
            private String num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
