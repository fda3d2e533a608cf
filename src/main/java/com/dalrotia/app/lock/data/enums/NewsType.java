/*
 * Lists news categories and gives each one a Chinese display label through getTypeToZH.
 */
package com.dalrotia.app.lock.data.enums;

public enum NewsType {
    FUNS,       //搞笑
    SPORTS,     //体育
    ENTERTAIN,  //娱乐
    SOCIETY,    //社会
    FASHION,    //时尚
    HISTORY,    //历史
    MILITARY,   //军事
    EDUCATION,  //教育
    TECH,       //科技
    CAR,        //汽车
    NEWS;       //新闻,未知

    /**
     * Each of the eleven constants has a case, so a non-null type always gets a label, while a
     * null type throws NullPointerException at the switch. A constant added without a case would
     * return null. Labels come from the case bodies, not the constant comments, so FUNS yields 笑话.
     */
    public static String getTypeToZH(NewsType type) {
        String typeZH = null;
        switch (type) {
            case FUNS:
                typeZH = "笑话";
                break;
            case SPORTS:
                typeZH = "体育";
                break;
            case ENTERTAIN:
                typeZH = "娱乐";
                break;
            case SOCIETY:
                typeZH = "社会";
                break;
            case FASHION:
                typeZH = "时尚";
                break;
            case HISTORY:
                typeZH = "历史";
                break;
            case MILITARY:
                typeZH = "军事";
                break;
            case EDUCATION:
                typeZH = "教育";
                break;
            case TECH:
                typeZH = "科技";
                break;
            case CAR:
                typeZH = "汽车";
                break;
            case NEWS:
                typeZH = "新闻";
                break;
        }
        return typeZH;
    }
}
