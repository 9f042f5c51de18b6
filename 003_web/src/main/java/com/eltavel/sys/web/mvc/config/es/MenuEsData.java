package com.eltavel.sys.web.mvc.config.es;

import java.io.Serializable;

import lombok.Data;

/**
 * 菜单的 ES 文档（字段名、类型与 SysMenuVo 相同，便于 BeanUtil.copyList 拷贝）
 */
@Data
public class MenuEsData implements Serializable {

    /**
     * id becomes the document id in saveBatch, so saving a menu again overwrites its document.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 菜单主键（也用作文档 id）
     */
    private Integer id;

    /**
     * 菜单名称
     */
    private String name;

    /**
     * 父级菜单 id（顶层为 "0"）
     */
    private String parentId;
}
