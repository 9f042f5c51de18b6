/*
 * Adds to the MyBatis-Plus IService for SysChargeCategoryEntity a paged query, an insert and an
 * update that all take SysChargeCategoryDto, and a delete over an array of Integer ids.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.chargeCategory.SysChargeCategoryDto;
import com.eltavel.sys.api.model.chargeCategory.SysChargeCategoryEntity;
import com.eltavel.sys.api.vo.chargeCategory.SysChargeCategoryVo;

import java.util.List;

/**
 * <p>
 * 收费分类表 服务类
 * </p>
 */
public interface SysChargeCategoryService extends IService<SysChargeCategoryEntity> {

    /**
     * 查询分类列表
     *
     * @param dto
     * @return
     */
    Page<SysChargeCategoryVo> selectPageList(SysChargeCategoryDto dto);

    /**
     * 收费分类添加
     *
     * @param addDto
     */
    void insert(SysChargeCategoryDto addDto);

    /**
     * 收费分类修改
     *
     * @param updateDto
     */
    void update(SysChargeCategoryDto updateDto);

    /**
     * 批量删除
     *
     * @param ids
     */
    void deleteList(Integer[] ids);

    /**
     * Takes the same dto as selectPageList but returns a plain List of the same view type instead
     * of a Page.
     */
    List<SysChargeCategoryVo> selectTreeList(SysChargeCategoryDto dto);
}
