/*
 * Holds one bot's full record as a single serializable value: who it is, its profile text and
 * commands, how it runs (mode, enabled, scenario, group rules), its outside links and token, usage
 * counters, and its AI model and prompt settings.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * Only userId, name and username are required; each other property has a default, so decoding
 * input that omits them gives null, empty text, zero, false, "scenario" mode, enabled true, or a
 * new Scenario and GroupRules.
 */
@Serializable
data class BotInfo(
    val userId: Long,
    val name: String,
    val username: String,
    val avatarUrl: String? = null,
    val description: String = "",
    val about: String = "",
    val commands: List<BotCommand> = emptyList(),
    val mode: String = "scenario",
    val enabled: Boolean = true,
    val scenario: Scenario = Scenario(),
    val group: GroupRules = GroupRules(),
    val appUrl: String? = null,
    val webhookUrl: String? = null,
    val token: String? = null,
    val users: Int = 0,
    val answers: Int = 0,
    val createdAt: Long = 0,
    // an AI bot's profile fields, as BotInfoUpdater edits them
    val whatNotDo: String? = null,
    val short_description: String = "",
    val pricing: String = "",
    val webLink: String = "",
    val verified: Boolean = false,
    // an AI bot's model and prompts, as BotSettingsCoroutine saves them
    val systemPrompt: String? = null,
    val basePrompt: String? = null,
    val adminFunctionsPrompt: String? = null,
    val nlSearchModelId: String? = null,
    val nlSearchEnabled: Boolean = false,
    val nlSearchOpenRouterModelId: String? = null,
    val openRouterKey: String? = null,
    val model: String? = null,
)
