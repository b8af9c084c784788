package com.raltavio.client.module.yanshi.book;

/**
 * One book of the book list: name, cover, description, number of lessons, how many learned it
 * (exerciseNum, a number sent as text) and its level (1 beginner, 2 intermediate, 3 advanced).
 */
public class YanShiBookBean {

    private int id;
    private String name;
    private String img;
    private String desc;
    private int courseNum;
    private String exerciseNum;
    private int level;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public String getExerciseNum() {
        return exerciseNum;
    }

    public int getLevel() {
        return level;
    }
}
