/*
 * Template management on MyBatis-Plus IService. List, paged list, insert and update are all driven
 * by SysTemplateManageDto, and deletion is by Integer ids.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.templateManage.SysTemplateManageDto;
import com.eltavel.sys.api.model.templateManage.SysTemplateManageEntity;
import com.eltavel.sys.api.vo.templateManage.SysTemplateManageVo;

import java.util.List;

public interface SysTemplateManageService extends IService<SysTemplateManageEntity> {
    /**
     * Returns every match as a List. selectPageList takes the same DTO but returns a Page, so its
     * page settings come without a Page argument.
     */
    List<SysTemplateManageVo> selectList(SysTemplateManageDto sysTemplateManageDto);

    void insert(SysTemplateManageDto sysTemplateManageDto);

    void deleteList(Integer[] ids);

    void update(SysTemplateManageDto sysTemplateManageDto);

    Page<SysTemplateManageVo> selectPageList(SysTemplateManageDto sysTemplateManageDto);

}
