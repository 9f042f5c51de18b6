package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.purchaseOrder.FlDataCallBackDto;
import com.eltavel.sys.api.model.purchaseOrder.FlDataCallBackEntity;
import com.eltavel.sys.api.vo.purchaseOrder.PushDownloadLocalbillVo;

import org.apache.ibatis.annotations.Param;

/**
 * 结算信息反馈入参
 *
 */
public interface FlDataCallBackMapper extends BaseMapper<FlDataCallBackEntity> {
    /***
     * 结算信息反馈入参分页查询
     * @param page
     * @param dto
     * @return
     */
    public IPage<PushDownloadLocalbillVo> select(@Param("page") Page page,
                                                 @Param("dto") FlDataCallBackDto dto);

}
