package com.valtavia.jmsxsj.entity;

/**
 * 菜品分析的筛选条件（排序方式或商品分类）
 */
public class FenXiTiaoJian {

    /**
     * The sort code (1 to 6) or the category id.
     */
    private int id;
    /**
     * The label shown in the condition list and on the tab once chosen.
     */
    private String name;

    public FenXiTiaoJian(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
