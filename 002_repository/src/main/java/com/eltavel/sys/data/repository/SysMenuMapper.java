/*
 * Menu rows: a bulk removal by id, two tree queries and a flat listing of all menus matching an
 * entity.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.SysMenuEntity;
import com.eltavel.sys.api.vo.SysMenuVo;

import java.util.List;

public interface SysMenuMapper extends BaseMapper<SysMenuEntity> {

    /**
     * true when at least one row was affected.
     */
    Boolean removeSysMenu(Long[] ids);

    List<SysMenuVo>querySysMenuTree(SysMenuEntity entity);

    /**
     * Builds the tree from a single Integer instead of an entity filter.
     */
    List<SysMenuVo> querySqlTree(Integer id);

    List<SysMenuEntity>finAllMenu(SysMenuEntity entity);
}
