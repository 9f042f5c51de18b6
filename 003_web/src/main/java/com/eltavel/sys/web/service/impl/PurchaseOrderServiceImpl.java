/*
 * Manages purchase order headers with their detail lines, and pushes an order to an external HTTP
 * endpoint. Saving takes default header fields from the tenant's "purchase_order_param" JSON and
 * inserts the header. Once the generated order id is known, it writes the memo and batch-inserts
 * the lines under that id. Updating deletes all lines of the order, reinserts the given list, then
 * rewrites the header. Pushing posts the order and its lines as JSON to the tenant's
 * "purchase_order_url". It records the outcome in pushFlag: "1" on success and "2" on failure. The
 * remaining methods are paged queries.
 */
package com.eltavel.sys.web.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.purchaseOrder.FlDataCallBackDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderSaveDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderUpdateDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderUpdateStatusDto;
import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailSaveDto;
import com.eltavel.sys.api.enums.PurchaseOrderEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.PurchaseOrderDetailEntity;
import com.eltavel.sys.api.model.PurchaseOrderEntity;
import com.eltavel.sys.api.model.SysParamEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.HttpUtils;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.PurchaseOrderDetailPushVo;
import com.eltavel.sys.api.vo.PurchaseOrderPushVo;
import com.eltavel.sys.api.vo.PurchaseOrderVo;
import com.eltavel.sys.api.vo.drug.SysDrugOrderVo;
import com.eltavel.sys.api.vo.purchaseOrder.PushDownloadLocalbillVo;
import com.eltavel.sys.data.repository.FlDataCallBackMapper;
import com.eltavel.sys.data.repository.PurchaseOrderDetailMapper;
import com.eltavel.sys.data.repository.PurchaseOrderMapper;
import com.eltavel.sys.data.repository.SysParamMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.PurchaseOrderDetailService;
import com.eltavel.sys.web.service.PurchaseOrderService;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PurchaseOrderServiceImpl implements PurchaseOrderService {

	@Resource
	private PurchaseOrderMapper purchaseOrderMapper;
	@Resource
	private PurchaseOrderDetailService purchaseOrderDetailService;
	@Resource
	private PurchaseOrderDetailMapper purchaseOrderDetailMapper;

	private Logger logger =  LoggerFactory.getLogger(PurchaseOrderServiceImpl.class);

	@Autowired
	private CommonRequest commonRequest;
	@Autowired
	private SysParamMapper sysParamMapper;
	@Autowired
	private FlDataCallBackMapper flDataCallBackMapper;
	@Override
	@Transactional(rollbackFor = BusinessException.class)
	public void purchaseOrderSave(PurchaseOrderSaveDto dto) {
		// A "purchase_order_param" row must exist for the tenant; its JSON supplies seven header
		// fields that override whatever the caller sent.
		SysParamEntity param = sysParamMapper.selectOne(Wrappers.<SysParamEntity>lambdaQuery().eq(SysParamEntity::getName, "purchase_order_param").eq(SysParamEntity::getTenantId, dto.getTenantId()));
		PurchaseOrderSaveDto order = JSONObject.parseObject(param.getValue(), PurchaseOrderSaveDto.class);
		dto.setYwly(order.getYwly());
		dto.setCustomid(order.getCustomid());
		dto.setSamode(order.getSamode());
		dto.setFixmode(order.getFixmode());
		dto.setInvtype(order.getInvtype());
		dto.setSettletypeid(order.getSettletypeid());
		dto.setDelivermethod(order.getDelivermethod());
		PurchaseOrderEntity entity = BeanUtil.copy(dto, PurchaseOrderEntity.class);
		// The order id is read from the entity after this insert, so the insert is expected to
		// fill it in.
		purchaseOrderMapper.purchaseOrderSave(entity);
		// The memo is order id plus delivery, e.g. order 1001 with delivery "Store A" gives
		// "1001-Store A", so it can only be written after the insert.
		entity.setMemo(entity.getOrderid().toString() + "-" + dto.getDelivery());
		purchaseOrderMapper.update(entity, Wrappers.<PurchaseOrderEntity>lambdaQuery()
				.eq(PurchaseOrderEntity::getOrderid, entity.getOrderid()));
		// Every line is tagged with the new order id and the dto's tenant before the batch insert.
		for (PurchaseOrderDetailSaveDto n : dto.getList()) {
			n.setOrderid(entity.getOrderid());
			n.setTenantId(dto.getTenantId());
		}
		purchaseOrderDetailService.purchaseOrderDetailSaveBatch(dto.getList());
	}

	@Override
	public IPage<PurchaseOrderVo> purchaseOrderSelect(Page page, PurchaseOrderDto dto) {
		IPage<PurchaseOrderVo> list = purchaseOrderMapper.purchaseOrderSelect(page, dto);
		return list;
	}

	@Override
	public IPage<PurchaseOrderVo> purchaseOrderPreInSelect(Page page, PurchaseOrderDto dto) {

		// Caller filters are overwritten: pushed ("1"), not yet received ("0") and status "1".
		dto.setPushFlag("1");
		dto.setInFlag("0");
		dto.setStatus("1");

		IPage<PurchaseOrderVo> list = purchaseOrderMapper.purchaseOrderSelect(page, dto);
		return list;
	}

	@Override
	@Transactional(rollbackFor = BusinessException.class)
	public void purchaseOrderUpdate(PurchaseOrderUpdateDto dto) {
		// The update replaces all lines instead of merging them. Every existing line is deleted
		// first, and the given list is inserted again. Because of @Transactional, a
		// BusinessException rolls back the delete as well.
		purchaseOrderDetailMapper.delete(Wrappers.<PurchaseOrderDetailEntity>lambdaQuery()
				.eq(PurchaseOrderDetailEntity::getOrderid, dto.getOrderid()));
		List<PurchaseOrderDetailSaveDto> purchaseOrderDetailSaveDtos = BeanUtil.copyList(dto.getList(), PurchaseOrderDetailSaveDto.class);
		for (PurchaseOrderDetailSaveDto n : purchaseOrderDetailSaveDtos) {
			// Lines without an id get a random 8-digit integer id, the order id and the request's
			// tenant, while lines that already have an id keep their stored values.
			if(null == n.getOrderdtlid()){
				n.setOrderdtlid(Integer.parseInt(UUIDUtils.getRandom(8, false)));
				n.setOrderid(dto.getOrderid());
				n.setTenantId(commonRequest.getTenant());
			}
		}
		purchaseOrderDetailMapper.purchaseOrderDetailSaveBatch(purchaseOrderDetailSaveDtos);
		PurchaseOrderEntity entity = BeanUtil.copy(dto, PurchaseOrderEntity.class);
		// The memo is rebuilt with the same id-delivery rule as on save.
		entity.setMemo(entity.getOrderid() + "-" + dto.getDelivery());
		purchaseOrderMapper.update(entity, Wrappers.<PurchaseOrderEntity>lambdaUpdate()
				.eq(PurchaseOrderEntity::getOrderid, dto.getOrderid()));
	}

	@Override
	@Transactional(rollbackFor = BusinessException.class)
	public void purchaseOrderUpdateStatus(PurchaseOrderUpdateStatusDto dto) {
		PurchaseOrderEntity entity = BeanUtil.copy(dto, PurchaseOrderEntity.class);
		int updateCount = purchaseOrderMapper.update(entity, Wrappers.<PurchaseOrderEntity>lambdaUpdate()
				.eq(PurchaseOrderEntity::getOrderid, dto.getOrderid()));
		// The number of rows the update matched goes to ExceptionUtils with code 500, so an order
		// id that matches nothing can be reported.
		ExceptionUtils.createException(logger, updateCount, "500", "【purchaseOrderUpdateStatus】更新状态异常");
	}

	@Override
	public void purchaseOrderDelete(PurchaseOrderEntity entity) {
		purchaseOrderMapper.purchaseOrderDelete(entity);
	}

	@Override
	public void purchaseOrderPush(SysEasyEntity dto) {

		JSONObject json = new JSONObject();
		PurchaseOrderEntity purchaseOrderEntity = purchaseOrderMapper.selectOne(Wrappers.<PurchaseOrderEntity>lambdaQuery()
				.eq(PurchaseOrderEntity::getOrderid, dto.getId())
				.eq(PurchaseOrderEntity::getTenantId, dto.getTenantId())
		);
		// An order whose pushFlag is already "1" is rejected; a failed ("2") or never-pushed order
		// may be pushed again.
		ExceptionUtils.createException(logger, "1".equals(purchaseOrderEntity.getPushFlag()), PurchaseOrderEnum.PURCHASE_ORDER_ALREADY_PUSH.getCode(), PurchaseOrderEnum.PURCHASE_ORDER_ALREADY_PUSH.getName());
		List<PurchaseOrderDetailEntity> details = purchaseOrderDetailMapper.selectList(Wrappers.<PurchaseOrderDetailEntity>lambdaQuery()
				.eq(PurchaseOrderDetailEntity::getOrderid, purchaseOrderEntity.getOrderid())
				.eq(PurchaseOrderDetailEntity::getTenantId, dto.getTenantId())
		);


		PurchaseOrderPushVo vo = BeanUtil.copy(purchaseOrderEntity, PurchaseOrderPushVo.class);
		vo.setDetails(BeanUtil.copyList(details, PurchaseOrderDetailPushVo.class));

		// The payload is {"data":[order]}, holding one order object with its detail lines under
		// details.
		JSONArray jsonArray = new JSONArray(3);
		jsonArray.add(vo);
		json.put("data", jsonArray);
		System.out.println(json.toJSONString());
		String resultJson ;
		try {
			// The target URL is configured per tenant under "purchase_order_url".
			SysParamEntity url = sysParamMapper.selectOne(Wrappers.<SysParamEntity>lambdaQuery()
					.eq(SysParamEntity::getName, "purchase_order_url")
					.eq(SysParamEntity::getTenantId, dto.getTenantId())
			);

			resultJson = HttpUtils.post(url.getValue(),json.toJSONString());
			resultJsonFormat(resultJson, purchaseOrderEntity);
		} catch (IOException | ExecutionException | InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public IPage<SysDrugOrderVo> orderRelationInventory(Page page, SysEasyEntity entity) {
		IPage<SysDrugOrderVo> list = purchaseOrderMapper.orderRelationInventory(page, entity.getId(), entity.getTenantId());
		return list;
	}

	/**
	 * Maps the endpoint reply to pushFlag and saves it by order id. A reply whose returnCode
	 * equals the string "1" sets "1". Any other JSON reply, including one without returnCode, sets
	 * "2" and raises a push-fail error that carries the raw reply.
	 */
	private void resultJsonFormat(String resultJson, PurchaseOrderEntity purchaseOrderEntity){
		// A non-JSON reply is also marked "2" and saved before the error is raised with the reply
		// text appended.
		if(!StringUtils.isJSONString(resultJson)){
			purchaseOrderEntity.setPushFlag("2");
			purchaseOrderMapper.update(purchaseOrderEntity, Wrappers.<PurchaseOrderEntity>lambdaUpdate().eq(PurchaseOrderEntity::getOrderid, purchaseOrderEntity.getOrderid()));
			ExceptionUtils.createException(logger, Boolean.TRUE, PurchaseOrderEnum.PURCHASE_ORDER_PUSH_FAIL.getCode(), "【" + PurchaseOrderEnum.PURCHASE_ORDER_PUSH_FAIL.getName() + "】" + resultJson);
		}
		JSONObject parse = (JSONObject) JSON.parse(resultJson);
		String code = (String)parse.get("returnCode");
		if("1".equals(code)){
			purchaseOrderEntity.setPushFlag("1");
			purchaseOrderMapper.update(purchaseOrderEntity, Wrappers.<PurchaseOrderEntity>lambdaUpdate().eq(PurchaseOrderEntity::getOrderid, purchaseOrderEntity.getOrderid()));
		}else{
			purchaseOrderEntity.setPushFlag("2");
			purchaseOrderMapper.update(purchaseOrderEntity, Wrappers.<PurchaseOrderEntity>lambdaUpdate().eq(PurchaseOrderEntity::getOrderid, purchaseOrderEntity.getOrderid()));
			ExceptionUtils.createException(logger, Boolean.TRUE, PurchaseOrderEnum.PURCHASE_ORDER_PUSH_FAIL.getCode(), "【" + PurchaseOrderEnum.PURCHASE_ORDER_PUSH_FAIL.getName() + "】" + resultJson);
		}
	}

	@Override
	public IPage<PushDownloadLocalbillVo> selectPdaPurchaseOrder(Page page, FlDataCallBackDto dto) {
		// Returns paged callback records from the callback mapper, filtered by the dto.
		IPage<PushDownloadLocalbillVo> list = flDataCallBackMapper.select(page, dto);
		return list;
	}
}
