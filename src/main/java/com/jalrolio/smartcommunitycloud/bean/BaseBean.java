/*
 * Serializable parent type that the shown bean classes extend, declaring a fixed serialVersionUID.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.io.Serializable;

/**
 * 基础bean
 */
public class BaseBean implements Serializable
{
    public static final long serialVersionUID = 1L;

    public BaseBean()
    {
    }
}
