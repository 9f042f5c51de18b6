/*
 * Ward service on MyBatis-Plus IService. It reads wards as a SysWardVo tree or page from one
 * QueryWardPageDto and writes SysWardEntity directly.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.ward.QueryWardPageDto;
import com.eltavel.sys.api.model.ward.SysWardEntity;
import com.eltavel.sys.api.vo.ward.SysWardVo;

import java.util.List;

public interface SysWardService extends IService<SysWardEntity> {
    List<SysWardVo> selectTreeList(QueryWardPageDto dto);

    Page<SysWardVo> selectPageList(QueryWardPageDto dto);

    /**
     * Bulk delete also takes the id of the user making the change.
     */
    void deleteList(Integer[] deleteArray, Integer updateUserId);

    void insert(SysWardEntity sysWardEntity);

    void update(SysWardEntity sysWardEntity);
}
