package io.telrarel.orknux.connector.model

/**
 * A copy of this model — every configured field — filed under another provider and name. Only
 * the identity changes (id/provider/name).
 */
fun LlmModel.copied(providerId: Long, name: String) = LlmModel(
    providerId = providerId, name = name, modelId = modelId, kind = kind,
    contextWindow = contextWindow, maxOutput = maxOutput, parallelToolCalls = parallelToolCalls,
    reasoningEffort = reasoningEffort, temperature = temperature, topP = topP,
    topK = topK, minP = minP, repeatPenalty = repeatPenalty,
    enabled = enabled, tokenLimit = tokenLimit, resetInterval = resetInterval,
    requestsPerMinute = requestsPerMinute,
    throttleTokensPerSecond = throttleTokensPerSecond, throttleRequestsPerSecond = throttleRequestsPerSecond,
    acceptRetryAfter = acceptRetryAfter, answerLimitMinutes = answerLimitMinutes,
    inputCostPerMillion = inputCostPerMillion, outputCostPerMillion = outputCostPerMillion,
    cachedInputCostPerMillion = cachedInputCostPerMillion,
    cacheWriteCostPerMillion = cacheWriteCostPerMillion, voice = voice, skipEmptyLines = skipEmptyLines,
    imageCostPerImage = imageCostPerImage, takesVideo = takesVideo, takesAudio = takesAudio,
    negativePrompt = negativePrompt,
)

/** A copy of this provider's configured fields under another name and workspace. */
fun ModelProvider.copied(workspaceId: Long, name: String) = ModelProvider(
    workspaceId = workspaceId, name = name,
    type = type, endpoint = endpoint, authMethod = authMethod, apiVersion = apiVersion,
    deploymentName = deploymentName, region = region,
    tenantId = tenantId, clientId = clientId, scope = scope,
    checkEnabled = checkEnabled,
    throttleTokensPerSecond = throttleTokensPerSecond,
    throttleRequestsPerSecond = throttleRequestsPerSecond,
    acceptRetryAfter = acceptRetryAfter,
    chatApi = chatApi, sendsReasoning = sendsReasoning,
    // The tool and edit shaping settings travel with the copy.
    offerAllTools = offerAllTools, joinLoadedTools = joinLoadedTools, editMask = editMask,
    maxTools = maxTools,
)

/**
 * The kind must be one the provider offers: decisions come only from a System One provider, which
 * offers nothing else, and upscaling comes only from an SD WebUI provider, which offers nothing else.
 */
fun requireKindOffered(provider: ModelProvider, kind: ModelKind) {
    // Each equality ties provider and kind both ways. SYSTEM_ONE with DECISION: true == true and
    // false == false, so offered; SYSTEM_ONE with any other kind: true == false fails.
    // STABLE_DIFFUSION_WEBUI mirrors this with UPSCALE; every other type offers every kind but
    // those two.
    val offered = (provider.type == ProviderType.SYSTEM_ONE) == (kind == ModelKind.DECISION) &&
        (provider.type == ProviderType.STABLE_DIFFUSION_WEBUI) == (kind == ModelKind.UPSCALE)
    // A match returns with no effect; only a mismatch throws, passing the provider name, kind and
    // type.
    if (!offered) throw ModelKindNotOfferedException(provider.name, kind, provider.type)
}
