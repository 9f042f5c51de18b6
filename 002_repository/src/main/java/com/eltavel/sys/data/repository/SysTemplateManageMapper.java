/*
 * Mapper for template headers: a bulk delete, a paged list, and an unpaged list, with both lists
 * filtered by the same SysTemplateManageDto.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.templateManage.SysTemplateManageDto;
import com.eltavel.sys.api.model.templateManage.SysTemplateManageEntity;
import com.eltavel.sys.api.vo.templateManage.SysTemplateManageVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysTemplateManageMapper extends BaseMapper<SysTemplateManageEntity> {

    int deleteList(Integer[] ids);

    List<SysTemplateManageVo> selectPageList(@Param("page") Page page, @Param("dto") SysTemplateManageDto dto);

    /**
     * Uses the same dto as selectPageList, but since no Page is passed, every matching row comes
     * back.
     */
    List<SysTemplateManageVo> selectTemplateManageList(@Param("dto") SysTemplateManageDto dto);
}
