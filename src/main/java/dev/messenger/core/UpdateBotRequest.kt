/*
 * Serializable set of bot settings in which every field is nullable and defaults to null, so a
 * caller builds it naming only the fields it sets. Besides the name, commands, mode, scenario and
 * group rules, it carries an AI bot's prompts, model identifiers, natural-language search options
 * and an OpenRouter key.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
public data class UpdateBotRequest(
        val name: String? = null,
        val description: String? = null,
        val about: String? = null,
        val commands: List<BotCommand>? = null,
        val mode: String? = null,
        val enabled: Boolean? = null,
        val scenario: Scenario? = null,
        val group: GroupRules? = null,
        val appUrl: String? = null,
        // an AI bot's model and prompts (BotSettingsCoroutine)
        val systemPrompt: String? = null,
        val basePrompt: String? = null,
        val adminFunctionsPrompt: String? = null,
        val nlSearchModelId: String? = null,
        val nlSearchEnabled: Boolean? = null,
        val nlSearchOpenRouterModelId: String? = null,
        val openRouterKey: String? = null,
        val model: String? = null,
)
