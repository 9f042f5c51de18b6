package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.model.SysCategorySettingEntity;
import com.eltavel.sys.api.vo.SysCategorySettingVo;

import java.util.List;

/**
 * Maintenance of category settings.
 */
public interface SysCategorySettingService {
    /**
     * @param entity
     * 功能说明:分类添加
     */
    void sysCategorySettingSave(SysCategorySettingEntity entity);

    /**
     * @param categoryCode
     * @return List<SysCategorySettingVo>
     * 功能说明:根据分类编号获取分类
     */
    List<SysCategorySettingVo> sysCategorySettingSelect(String categoryCode, Integer tenantId);

    /**
     * @param page
     * @param queryEntity
     * @return IPage<SysCategorySettingEntity>
     * 功能说明:分页查询分类
     */
    IPage<SysCategorySettingEntity> sysCategorySettingSelectPage(Page page, SysCategorySettingEntity queryEntity);

    /**
     * @param entity
     * 功能说明:分类修改
     */
    void sysCategorySettingUpdate(SysCategorySettingEntity entity);

    /**
     * @param entity
     * 功能说明:分类删除
     */
    void sysCategorySettingDelete(SysCategorySettingEntity entity);

}
