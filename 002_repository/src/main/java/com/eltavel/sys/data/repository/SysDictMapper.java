package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.CheckRelationDto;
import com.eltavel.sys.api.dto.dict.SysDictDTO;
import com.eltavel.sys.api.model.dict.SysDictEntity;
import com.eltavel.sys.api.vo.DictValueVo;
import com.eltavel.sys.api.vo.SysDoctorVo;
import com.eltavel.sys.api.vo.dict.SysDictVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 字典表
 */
public interface SysDictMapper extends BaseMapper<SysDictEntity> {

    /**
     * 字典查询
     * @param page
     * @param dto
     * @return
     */
    List<SysDictVo> sysDictSelect(@Param("page") Page page,
                                  @Param("dto") SysDictDTO dto);

    /**
     * 删除字典表
     * @param ids :t_sys_dict-id
     * @return
     */
    int sysDictDeleteIds(Integer[] ids);

    /**
     * 字典校验
     * @param ids : 字典IDs
     * @return
     */
    List<CheckRelationDto> checkRelation(@Param("ids") Integer[] ids,@Param("tenantId") Integer tenantId);

    /**
     * 字典与字典值关联查询
     * @return
     */
    DictValueVo querySysDictValue(SysDoctorVo sysDoctorVo);
}
