/*
 * Generic reply wrapper; Lombok's @Data supplies the getters, setters, equals and hashCode that
 * callers use, such as isSuccess().
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 接口统一返回：success是否成功，msg提示或内容，bean单个对象，list列表
 */
@Data
public class BaseReturnBean<T> implements Serializable {
    private boolean success;
    private String msg;
    private T bean;
    private List<T> list;
}
