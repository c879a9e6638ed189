package app.data

/** The local chat cache under the name MultiLambda kind 5 (the chat upsert) reads it by: [data.Repository]. */
typealias ChatLocalRepository = data.Repository
