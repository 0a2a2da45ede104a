/*
 * Translates review status codes such as PASSNODE, NOTPASSNODE, MIDNODE and PAPERNEEDUPDATE into
 * drawables, label text, ARGB colours and boolean flags. Each method first tests for a null or
 * empty code and then switches on the exact, case-sensitive code, sending unmatched codes to the
 * default branch. The methods differ in which codes they know and in what an empty code returns,
 * so each must be read on its own before it is reused or changed.
 */
package com.talrimex.lgtdriver.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;

public class CarAndDriverStateUtils {

    /**
     * 显示审核状态
     *  MIDNODE:审核中  PASSNODE：审批通过  NOTPASSNODE：审核不通过   PAPERNEEDUPDATE: 资料需更新
     * @param state
     * @param mIvState
     */
    public static void showState(String state, ImageView mIvState) {
        // An empty code and any unmatched code show the same shbtg drawable as NOTPASSNODE.
        if (TextUtils.isEmpty(state)) {
            mIvState.setBackgroundResource(R.drawable.shbtg);
            return;
        }
        switch (state) {
            case "PAPERNEEDUPDATE":
                mIvState.setBackgroundResource(R.drawable.bandui);
                break;
            case "PASSNODE"://审核通过
                mIvState.setBackgroundResource(R.drawable.shtg);
                break;
            case "NOTPASSNODE":
                mIvState.setBackgroundResource(R.drawable.shbtg);
                break;
            case "MIDNODE":
                mIvState.setBackgroundResource(R.drawable.shz);
                break;
            default://未知
                mIvState.setBackgroundResource(R.drawable.shbtg);
                break;
        }
    }

    /**
     * 司机与车辆详情页面审核状态显示
     * @param state
     * @param mIvState
     * @param mTvShzt
     * @param shyj
     */
    public static void detailShowState(String state, ImageView mIvState, TextView mTvShzt, String shyj) {
        // Only PAPERNEEDUPDATE and NOTPASSNODE make mTvShzt visible and fill it with the opinion
        // text shyj. Other codes leave its visibility and text as they were, and an empty code
        // returns before touching it.
        if (TextUtils.isEmpty(state)) {
            mIvState.setBackgroundResource(R.drawable.shbtg);
            return;
        }
        switch (state) {
            case "PAPERNEEDUPDATE"://资料需更新
                mIvState.setBackgroundResource(R.drawable.bandui);
                mTvShzt.setVisibility(View.VISIBLE);
                mTvShzt.setText("审核意见：" + shyj);
                break;
            case "PASSNODE"://审核通过
                mIvState.setBackgroundResource(R.drawable.shtg);
                break;
            case "NOTPASSNODE":
                mIvState.setBackgroundResource(R.drawable.shbtg);
                mTvShzt.setVisibility(View.VISIBLE);
                mTvShzt.setText("审核意见：" + shyj);
                break;
            case "MIDNODE":
                mIvState.setBackgroundResource(R.drawable.shz);
                break;
            default://未知
                mIvState.setBackgroundResource(R.drawable.shbtg);
                break;
        }
    }

    /**
     * Here PASSNODE reads "已认证" and NOTPASSNODE reads "去完善资料", while getCnByCode2 uses "审核通过" and
     * "审核不通过". Empty and unmatched codes give "未知".
     */
    public static String getCnByCode(String code) {
        String cn = "未知";
        if (TextUtils.isEmpty(code)) {
            return cn;
        }
        switch (code) {
            case "PAPERNEEDUPDATE":
                cn = "资料需更新";
                break;
            case "PASSNODE"://审核通过
                cn = "已认证";
                break;
            case "NOTPASSNODE":
                cn = "去完善资料";
                break;
            case "MIDNODE":
                cn = "审核中";
                break;
            default://未知
                break;
        }
        return cn;
    }

    /**
     * Adds NEWNODE to the codes that getCnByCode knows and labels the rest with plain review
     * wording.
     */
    public static String getCnByCode2(String code) {
        String cn = "未知";
        if (TextUtils.isEmpty(code)) {
            return cn;
        }
        switch (code) {
            case "PAPERNEEDUPDATE":
                cn = "资料需更新";
                break;
            case "PASSNODE"://审核通过
                cn = "审核通过";
                break;
            case "NOTPASSNODE":
                cn = "审核不通过";
                break;
            case "MIDNODE":
                cn = "审核中";
                break;
            case "NEWNODE":
                cn = "新建";
                break;
            default://未知
                break;
        }
        return cn;
    }

    /**
     * Knows NUREVIEWED but not NEWNODE, so getCnByCode3("NEWNODE") returns "未知". PAPERNEEDUPDATE
     * maps to a label ending in an arrow instead of a status name.
     */
    public static String getCnByCode3(String code) {
        String cn = "未知";
        if (TextUtils.isEmpty(code)) {
            return cn;
        }
        switch (code) {
            case "PAPERNEEDUPDATE":
                cn = "去完善资料 →";
                break;
            case "PASSNODE"://审核通过
                cn = "审核通过";
                break;
            case "NOTPASSNODE":
                cn = "审核未通过";
                break;
            case "MIDNODE":
                cn = "审核中";
                break;
            case "NUREVIEWED":
                cn = "未审核";
                break;
            default://未知
                break;
        }
        return cn;
    }

    /**
     * 根据审核状态修改编码显示颜色
     * @param code
     * @return
     */
    public static int getColorByCode(String code) {
        // Colours are ARGB ints with a full alpha byte. Empty, MIDNODE, PAPERNEEDUPDATE and
        // unknown codes all keep the opaque red default, 0xFFFF0000.
        int color = 0xFFFF0000;
        if (TextUtils.isEmpty(code)) {
            return color;
        }
        switch (code) {
            case "PASSNODE"://审核通过
                color = 0xFF83BE68;
                break;
            case "NOTPASSNODE":
                color = 0xFFEC544E;
                break;
            case "NUREVIEWED":
                color = 0xFFED9B4F;
                break;
            default://未知
                break;
        }
        return color;
    }

    /**
     * 根据审核状态获取不同的背景
     * @param code
     * @return
     */
    public static int getBackGroundByCode(String code){
        // MIDNODE has its own case but keeps the nocheck default, so it looks the same as empty
        // and unknown codes. Only PASSNODE and NOTPASSNODE change the drawable.
        int ret = R.drawable.item_insure_nocheck_corner;
        if (TextUtils.isEmpty(code)) {
            return ret;
        }
        switch (code) {
            case "PASSNODE"://审核通过
                ret = R.drawable.item_insure_check_success_corner;
                break;
            case "NOTPASSNODE":
                ret = R.drawable.item_insure_check_fail_corner;
                break;
            case "MIDNODE":
                break;
            default://未知
                break;
        }
        return ret;
    }

    /**
     * 根据审核状态获取不同的imageview
     * @param code
     * @return
     */
    public static int getImageViewByCode(String code){
        // Returns a drawable resource id; insure_no_check covers empty, MIDNODE and unmatched
        // codes alike.
        if (TextUtils.isEmpty(code)) {
            return R.drawable.insure_no_check;
        }
        int result = R.drawable.insure_no_check;
        switch (code) {
            case "PASSNODE"://审核通过
                result = R.drawable.shtg;
                break;
            case "NOTPASSNODE":
                result =  R.drawable.shbtg;
                break;
            case "MIDNODE":
                break;
            default://未知
                break;
        }
        return result;
    }

    /**
     * 根据编码返回资料是否齐全
     * @param code
     * @return
     */
    public static boolean isPerfect(String code) {
        // Returns false only for PASSNODE. Every other code, including empty and PAPERNEEDUPDATE,
        // returns true.
        if (TextUtils.isEmpty(code)) {
            return true;
        }
        switch (code) {
            case "PASSNODE"://审核通过
                return false;
            case "NOTPASSNODE":
                return true;
            case "MIDNODE":
                return true;
            default://未知
                return true;
        }
    }

    /**
     * 根据返回码判断是否认证
     * @param code
     * @return
     */
    public static boolean isAuth(String code) {
        // Returns true for PASSNODE and also for a null or empty code. Any other code, including
        // PAPERNEEDUPDATE, returns false.
        if (TextUtils.isEmpty(code)) {
            return true;
        }
        switch (code) {
            case "PASSNODE"://审核通过
                return true;
            case "NOTPASSNODE":
                return false;
            case "MIDNODE":
                return false;
            default://未知
                return false;
        }
    }

    /**
     * 是否已认证 确认报价里的
     * @param code
     * @return
     */
    public static boolean isPiccAuth(String code) {
        // Matches isAuth except that a null or empty code returns false, so only PASSNODE returns
        // true.
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        switch (code) {
            case "PASSNODE"://审核通过
                return true;
            case "NOTPASSNODE":
                return false;
            case "MIDNODE":
                return false;
            default://未知
                return false;
        }
    }

    /**
     * code为"1"时返回true，其余情况返回false
     * @param code
     * @return
     */
    public static boolean isNoAuth(String code){
        // ret starts true, becomes false only for "1", and is then negated. So "1" gives true,
        // while "0", any other text and null give false.
        boolean ret = true;
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "1":
                    ret = false;
                    break;
                case "0":
                default:
                    break;
            }
        }
        return !ret;
    }

    /**
     * 根据审核状态显示不同的文字
     * @param code
     * @param tvState
     */
    public static void showTvState(String code, TextView tvState) {
        // Writes "未知" both for an empty code and for any code outside the four known ones.
        if (TextUtils.isEmpty(code)) {
            tvState.setText("未知");
            return;
        }
        switch (code) {
            case "PAPERNEEDUPDATE":
                tvState.setText("资料需更新");
                break;
            case "PASSNODE"://审核通过
                tvState.setText("审核通过");
                break;
            case "NOTPASSNODE":
                tvState.setText("审核不通过");
                break;
            case "MIDNODE":
                tvState.setText("审核中");
                break;
            default://未知
                tvState.setText("未知");
                break;
        }
    }
}
