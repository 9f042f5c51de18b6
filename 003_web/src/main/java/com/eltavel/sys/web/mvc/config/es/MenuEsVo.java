/*
 * Menu tree node for Elasticsearch results that extends MenuEsData with nested children, a
 * has-children flag and the active menu id. Equality and hashing include the inherited fields.
 */
package com.eltavel.sys.web.mvc.config.es;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MenuEsVo extends MenuEsData{

    /**
     * 子菜单
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private List<MenuEsVo> children;

    /**
     * 是否有子菜单
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private Boolean hasChildren = false;

    /**
     * 当前激活菜单的 id (标识当前激活菜单的唯一 id)
     */
    private String currentActiveMenu;
}
