/*
 * A flat row built in code through its constructor, unlike the other entities here, which have
 * getters only. It lets school, college and major rows all be shown by title, sum and num.
 */
package com.lansano.leader.entity;

/**
 * One row of a rate list: its title, the total and the part of it that is done.
 */
public class StudentStatisticsBean {

    private String itemName;
    private int sum;
    private int num;

    /**
     * Arguments are the name, then the total, then the done part. Swapping sum and num inverts the
     * row.
     */
    public StudentStatisticsBean(String itemName, int sum, int num) {
        this.itemName = itemName;
        this.sum = sum;
        this.num = num;
    }

    public String getItemName() {
        return itemName;
    }

    public int getSum() {
        return sum;
    }

    public int getNum() {
        return num;
    }
}
