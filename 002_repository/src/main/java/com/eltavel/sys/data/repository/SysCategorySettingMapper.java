package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.model.SysCategorySettingEntity;
import com.eltavel.sys.api.vo.SysCategorySettingVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 诊疗项目与收费项目对照表
 */
public interface SysCategorySettingMapper extends BaseMapper<SysCategorySettingEntity> {

    /***
     * 新增
     * @param entity
     * @return
     */
    int sysCategorySettingSave(SysCategorySettingEntity entity);

    /***
     * 查询
     * @param id
     * @param tenantId
     * @return
     */
    List<SysCategorySettingVo> sysCategorySettingSelect(@Param("id") String id, @Param("tenantId") Integer tenantId);

    /***
     * 分页查询
     * @param page
     * @param entity
     * @return
     */
    IPage<SysCategorySettingEntity> sysCategorySettingSelectPage(@Param("page") Page page,
                                                                 @Param("entity") SysCategorySettingEntity entity);

    /***
     * 修改
     * @param entity
     * @return
     */
    int sysCategorySettingUpdate(SysCategorySettingEntity entity);

    /***
     * 删除
     * @param entity
     * @return
     */
    int sysCategorySettingDelete(SysCategorySettingEntity entity);
}
