/*
 * Holds a reply's status code, message, a record count and a list of feedback entries. Each entry
 * has a time, a problem description and handling info, all as strings.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Reply of the feedback record list (FeedBackRecordActivity, DataQuestionListAdapter).
 */
public class FeedBackRecordBean {

    private String code;
    /**
     * Stored on its own and not derived from data, so it may differ from getData().size(); as an
     * int it reads 0 when never set.
     */
    private int count;
    private List<Data> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this bean; it is null until set.
     */
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Data {

        private String feedbackTime;
        private String problemDescription;
        private String handleProblemInfo;

        public String getFeedbackTime() {
            return feedbackTime;
        }

        public void setFeedbackTime(String feedbackTime) {
            this.feedbackTime = feedbackTime;
        }

        public String getProblemDescription() {
            return problemDescription;
        }

        public void setProblemDescription(String problemDescription) {
            this.problemDescription = problemDescription;
        }

        public String getHandleProblemInfo() {
            return handleProblemInfo;
        }

        public void setHandleProblemInfo(String handleProblemInfo) {
            this.handleProblemInfo = handleProblemInfo;
        }
    }
}
