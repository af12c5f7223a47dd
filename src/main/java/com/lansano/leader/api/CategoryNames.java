/*
 * Shared, mutable static list of category display names, filled once when the class loads, in the
 * order added below.
 */
package com.lansano.leader.api;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类名称
 */
public class CategoryNames {

    public static List<String> categories = new ArrayList<String>() {{
        add("入学适应性");
        add("就业质量");
        add("教育数据分析师培训");
        add("排行榜");
        add("课程评级");
        add("社团活动");
        add("学生成长");
        add("教师发展");
        add("生源质量");
        add("其他");
    }};
}
