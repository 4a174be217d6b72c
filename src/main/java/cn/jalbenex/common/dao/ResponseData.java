package cn.jalbenex.common.dao;

import java.io.Serializable;

/**
 * 服务的响应对象
 */
public interface ResponseData extends Serializable {}
