/*
 * Mapper for template detail rows keyed by parent template id: bulk delete by template ids, list
 * by template ids, and bulk insert.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.templateManage.SysTemplateManageDetailEntity;
import com.eltavel.sys.api.vo.templateManage.SysTemplateManageDetailVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysTemplateManageDetailMapper extends BaseMapper<SysTemplateManageDetailEntity> {

    int deleteListByTemplateIds(Integer[] ids);

    /**
     * Takes a List rather than an array, unlike the delete, and binds it as templateIds.
     */
    List<SysTemplateManageDetailVo> selectListByTemplateIds(@Param("templateIds") List<Integer> templateIds);

    int insertList(List<SysTemplateManageDetailEntity> list);
}
