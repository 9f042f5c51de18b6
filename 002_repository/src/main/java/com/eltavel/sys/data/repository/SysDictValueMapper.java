package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.dict.SysDictValueDTO;
import com.eltavel.sys.api.dto.dict.SysDictValueUpdateDTO;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.vo.dict.SysDictValueVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 字典值表
 */
public interface SysDictValueMapper extends BaseMapper<SysDictValueEntity> {

    /**
     * 字典查询
     * @param page
     * @param dto
     * @return
     */
    List<SysDictValueVo> sysDictValueSelect(@Param("page") Page page,
                                            @Param("dto") SysDictValueDTO dto);

    /**
     * 查询type项目中最小的sort
     * @param type : 字典类型
     * @return
     */
    int selectMinSort(@Param("type") String type,@Param("tenantId") Integer tenantId);

    /**
     * 查询type项目中最大的sort
     * @param type : 字典类型
     * @return
     */
    int selectMaxSort(@Param("type") String type,@Param("tenantId") Integer tenantId);

    /**
     * 查询type项目中最大的value
     * @param type : 字典类型
     * @return
     */
    int selectMaxValue(@Param("type") String type,@Param("tenantId") Integer tenantId);

    /**
     * 删除字典值
     * @param ids
     * @return
     */
    int sysDictDeleteValueByIds(Integer[] ids);

    /**
     * 更新sort
     * @return
     */
    int sysDictValueMoveUp(@Param("dto") SysDictValueUpdateDTO dto,
                           @Param("dto2") SysDictValueVo dto2);

    /**
     * 更新sort
     * @param type : 字典类型
     * @return
     */
    int updateAll(@Param("type") String type,@Param("tenantId") Integer tenantId);

}
